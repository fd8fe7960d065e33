/*
 * Runs one of several deferred actions on a stored target, chosen by an integer kind; target is
 * cast to the type that kind expects, so the constructor's pair must agree. The actions report a
 * transaction end to a query callback, cancel a coroutine job, and spread player controls between
 * a basic row and an overflow row by available width. Others clear a text field's focus and hide
 * the keyboard, refresh an icon delegate, or enable paging. Any other kind shows the auto-switch
 * setting through a web bridge.
 */
package app.tasks2;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;


import app.ui.support.ControlsLayoutManager;

import app.web.WebBridge;

import app.settings.ThemeSettings;


import textfield.IconDelegate;

import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;

public final class TaskRunnable implements Runnable {

	public final int kind;
	public final Object target;

	public TaskRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	// kind selects which deferred action runs on target
	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				{
					InterceptingDatabase database = (InterceptingDatabase) target;
					Intrinsics.checkNotNullParameter(database, "this$0");
					// The callback sees END TRANSACTION with an empty argument list, since the
					// statement has no bind values.
					database.queryCallback.onQuery("END TRANSACTION", EmptyList.INSTANCE);
					return;
				}
			case 1:
				{
					Job job = (Job) target;
					Intrinsics.checkNotNullParameter(job, "$job");
					job.cancel(null);
					return;
				}
			case 2:
				{
					ControlsLayoutManager manager = (ControlsLayoutManager) target;
					if (manager.basicControls != null && manager.extraControls != null) {
						int availableWidth = manager.controlView.getWidth() - manager.controlView.getPaddingLeft() - manager.controlView.getPaddingRight();
						// move every extra control except the last back into the basic row
						while (manager.extraControls.getChildCount() > 1) {
							// Taking the second-to-last child and inserting it at 0 keeps the
							// original order: extras A, B, C, last put A, B, C at the front of the
							// basic row.
							int index = manager.extraControls.getChildCount() - 2;
							View childAt = manager.extraControls.getChildAt(index);
							manager.extraControls.removeViewAt(index);
							manager.basicControls.addView(childAt, 0);
						}
						View overflowShowButton = manager.overflowShowButton;
						if (overflowShowButton != null) {
							overflowShowButton.setVisibility(8);
						}
						// The width counts the time view plus every basic child but the last,
						// which always stays in the row.
						int usedWidth = ControlsLayoutManager.getWidthWithMargins(manager.timeView);
						int lastIndex = manager.basicControls.getChildCount() - 1;
						for (int index = 0; index < lastIndex; index++) {
							usedWidth += ControlsLayoutManager.getWidthWithMargins(manager.basicControls.getChildAt(index));
						}
						// Example: available 300, a time view of 100 and three movable children of
						// 80 give 340. The overflow button (40) raises that to 380, and moving the
						// first child brings it to 300, so one view moves. If it still does not
						// fit, all movable children go.
						if (usedWidth > availableWidth) {
							View overflowButton = manager.overflowShowButton;
							if (overflowButton != null) {
								overflowButton.setVisibility(0);
								usedWidth += ControlsLayoutManager.getWidthWithMargins(manager.overflowShowButton);
							}
							ArrayList<View> movedViews = new ArrayList<>();
							for (int index = 0; index < lastIndex; index++) {
								View childAt = manager.basicControls.getChildAt(index);
								usedWidth -= ControlsLayoutManager.getWidthWithMargins(childAt);
								movedViews.add(childAt);
								if (usedWidth <= availableWidth) {
									break;
								}
							}
							if (!movedViews.isEmpty()) {
								manager.basicControls.removeViews(0, movedViews.size());
								for (int index = 0; index < movedViews.size(); index++) {
									int position = manager.extraControls.getChildCount() - 1;
									// Each moved view goes just before the extras' last child, so
									// the moved views keep their order.
									manager.extraControls.addView(movedViews.get(index), position);
								}
							}
							return;
						}
						ViewGroup scrollView = manager.extraControlsScrollView;
						// When everything fits, a visible extras panel (0 is VISIBLE) is hidden
						// unless its hide animation is already running. The show animation is
						// cancelled first so the two do not overlap.
						if (scrollView != null && scrollView.getVisibility() == 0 && !manager.overflowHideAnimator.isStarted()) {
							manager.overflowShowAnimator.cancel();
							manager.overflowHideAnimator.start();
						}
					}
					return;
				}
			case 3:
				{
					// The search view's text field gives up the focus and the keyboard hides (the
					// pinned Material has no SearchView of its own).
					View editText = (View) target;
					editText.clearFocus();
					InputMethodManager systemService = ContextCompat.getSystemService(editText.getContext(), InputMethodManager.class);
					if (systemService != null) {
						systemService.hideSoftInputFromWindow(editText.getWindowToken(), 0);
					}
					return;
				}
			case 4:
				((IconDelegate) target).refresh(true);
				return;
			case 5:
				((LorreTroActivity) target).pagingEnabled = true;
				return;
			default:
				{
					WebBridge bridge = (WebBridge) target;
					// The boolean becomes the text true or false and fills the string resource's
					// format argument.
					bridge.display.showText(bridge.context.getString(2131886313, "" + ThemeSettings.getInstance(bridge.context).isAutoSwitchEnabled()));
					return;
				}
		}
	}
}

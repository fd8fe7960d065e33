/*
 * Runs one of several deferred actions on a stored target, chosen by an integer kind. run() casts
 * target to the type that kind expects, so the pair given to the constructor must agree, or the
 * cast throws ClassCastException. The actions remove a table observer and resync triggers when a
 * table loses its last observer, release a spherical view's surface and texture, continue a side
 * sheet's settle, match a dropdown's end icon to its popup, and hide a debug message container.
 * Any kind outside 0 to 9 launches MainActivity from a home launcher.
 */
package app.tasks2;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Arrays;
import java.util.Objects;

import analytics.AnalyticsHelper;

import app.web.HomeLauncher;

import app.debug.DebugPreferenceFragment;

import app.ui.support.ControlsLayoutManager;

import core.Scheduler;

import playback.UpdateScheduler;

import textfield.DropdownMenuDelegate;

import widget.DragHelper;

import whatsapp.scan.whatscan.ui.activity.MainActivity;

public final class DispatchRunnable implements Runnable {

	public final int kind;
	public final Object target;

	/**
	 * target's runtime type must be the one run() casts it to for this kind; every kind above 9
	 * takes the default launcher branch.
	 */
	public DispatchRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	// kind selects which deferred action runs on target
	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				{
					InvalidationClient client = (InvalidationClient) target;
					AnalyticsHelper.checkNotNullParameter(client, "this$0");
					TableInvalidationTracker tracker = client.invalidationTracker;
					TableInvalidationTracker.TableObserver observer = client.observer;
					// A null observer means the client never got one, and the helper throws before
					// the tracker is touched.
					if (observer == null) {
						AnalyticsHelper.throwUninitializedPropertyAccessException("observer");
						throw null;
					}
					Objects.requireNonNull(tracker);
					TableInvalidationTracker.ObserverEntry entry;
					// The map lock keeps removal atomic against other threads. A null entry, from
					// an observer never added or already removed by an earlier run, skips the
					// count update.
					synchronized (tracker.observerMap) {
						entry = tracker.observerMap.remove(observer);
					}
					if (entry != null) {
						TableInvalidationTracker.TableObserverCounter counter = tracker.observedTableTracker;
						int[] entryTableIds = entry.tableIds;
						int[] tableIds = Arrays.copyOf(entryTableIds, entryTableIds.length);
						Objects.requireNonNull(counter);
						AnalyticsHelper.checkNotNullParameter(tableIds, "tableIds");
						boolean needSync;
						// Counts drop under the counter's own lock, and the post-decrement compare
						// catches a count going from 1 to 0. Example: counts 2 and 1 for tables 4
						// and 7 become 1 and 0, so needSync turns true.
						synchronized (counter) {
							needSync = false;
							for (int tableId : tableIds) {
								// the last observer of a table is gone
								if (counter.tableObservers[tableId]-- == 1L) {
									counter.needsSync = true;
									needSync = true;
								}
							}
						}
						// Trigger sync runs only after both locks are released, and only when some
						// table lost its last observer.
						if (needSync) {
							tracker.syncTriggers();
						}
					}
					return;
				}
			case 1:
				androidx.work.impl.background.systemalarm.c_2.c((androidx.work.impl.background.systemalarm.c_2) target);
				return;
			case 2:
				{
					UpdateScheduler scheduler = (UpdateScheduler) target;
					scheduler.pendingUpdate = true;
					scheduler.update();
					return;
				}
			case 3:
				{
					PlayerControlView controlView = (PlayerControlView) target;
					int i = PlayerControlView.t0;
					controlView.m();
					return;
				}
			case 4:
				((ControlsLayoutManager) target).showAllAnimator.start();
				return;
			case 5:
				{
					SphericalGLSurfaceView surfaceView = (SphericalGLSurfaceView) target;
					Surface surface = surfaceView.h;
					// The surface is passed to every entry of a before anything is released, and
					// only when a surface exists.
					if (surface != null) {
						for (SphericalGLSurfaceView.b_2 listener : surfaceView.a) {
							listener.b(surface);
						}
					}
					SurfaceTexture surfaceTexture = surfaceView.g;
					if (surfaceTexture != null) {
						surfaceTexture.release();
					}
					if (surface != null) {
						surface.release();
					}
					// Clearing both fields means a later run finds nothing left to release.
					surfaceView.g = null;
					surfaceView.h = null;
					return;
				}
			case 6:
				{
					SideSheetBehavior.d_2 settleRunnable = (SideSheetBehavior.d_2) target;
					settleRunnable.b = false;
					DragHelper dragHelper = settleRunnable.this$0.i;
					// While the drag helper is still settling, the same a value goes back to a.
					// Only after settling ends, and only when h is 2, does A get it.
					if (dragHelper != null && dragHelper.continueSettling(true)) {
						settleRunnable.a(settleRunnable.a);
					} else {
						SideSheetBehavior behavior = settleRunnable.this$0;
						if (behavior.h == 2) {
							behavior.A(settleRunnable.a);
						}
					}
					return;
				}
			case 7:
				{
					DropdownMenuDelegate delegate = (DropdownMenuDelegate) target;
					// The popup state is read once, so the icon and wasPopupShowing cannot
					// disagree.
					boolean popupShowing = delegate.autoCompleteTextView.isPopupShowing();
					delegate.setEndIconChecked(popupShowing);
					delegate.wasPopupShowing = popupShowing;
					return;
				}
			case 8:
				((Scheduler.Job) target).execute();
				return;
			case 9:
				{
					DebugPreferenceFragment fragment = (DebugPreferenceFragment) target;
					AnalyticsHelper.checkNotNullParameter(fragment, androidx.window.layout.d_2.q("Gmgac3Uw", "pgdQmXCS"));
					ViewGroup overlayContainer = fragment.getMessageContainer();
					if (overlayContainer != null) {
						// 8 is View.GONE; a null container leaves nothing to hide.
						overlayContainer.setVisibility(8);
					}
					return;
				}
			default:
				{
					HomeLauncher launcher = (HomeLauncher) target;
					String tag = HomeLauncher.TAG;
					launcher.launch(MainActivity.class);
					launcher.onLaunched();
					launcher.finish();
					return;
				}
		}
	}
}

/*
 * Shows a two-part how-to screen. createBinding inflates the layout and checks each required view,
 * failing with the name of the first missing one. initViews then fills the two text views with
 * formatted strings whose inserted parts are styled with bold, font and color spans. It also
 * chooses the pair of card images from a mode argument.
 */
package app.howto2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.binding.FragmentBeSpiedOnBinding;


import androidx.viewbinding.ViewBinding;

import compat.ColorCompat;

import fonts.FontResources;

import helpers.CursorReader;

import ui.base.BaseMvpFragment;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class WebHowToFragment extends BaseMvpFragment {
	public static final int MODE_STANDARD = 0;
	/**
	 * Assigned from requireContext at the start of initViews; null before that runs.
	 */
	public Context context;

	@Override
	public ViewBinding createBinding(LayoutInflater layoutInflater) {
		// Inflated with no parent. id is updated before each lookup, so when a view is missing it
		// holds the resource id of the first one not found.
		View inflate = layoutInflater
				.inflate(R.layout.fragment_be_spied_on, null, false);
		int id = R.id.iv_1;
		ImageView imageView = (ImageView) ij.r.d(inflate, R.id.iv_1);
		if (imageView != null) {
			id = R.id.iv_2;
			ImageView imageView2 = (ImageView) ij.r.d(inflate, R.id.iv_2);
			if (imageView2 != null) {
				id = R.id.tv_1;
				TextView textView = (TextView) ij.r.d(inflate, R.id.tv_1);
				if (textView != null) {
					id = R.id.tv_2;
					TextView textView2 = (TextView) ij.r.d(inflate, R.id.tv_2);
					if (textView2 != null) {
						id = R.id.tv_content_1;
						TextView textView3 = (TextView) ij.r.d(inflate, R.id.tv_content_1);
						if (textView3 != null) {
							id = R.id.tv_content_2;
							TextView textView4 = (TextView) ij.r.d(inflate, R.id.tv_content_2);
							if (textView4 != null) {
								return new FragmentBeSpiedOnBinding((NestedScrollView) inflate, imageView, imageView2,
										textView, textView2, textView3, textView4);
							}
						}
					}
				}
			}
		}
		// Thrown when any of the six views is absent; the decoded text is joined with the resource
		// name of the missing view.
		throw new NullPointerException(
				androidx.window.layout.d_2.q("dGkbcwRuPSA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==", "Zl9hmZlA")
						.concat(inflate.getResources()
								.getResourceName(id)));
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		Context context = this.context = requireContext();
		TextView tv = ((FragmentBeSpiedOnBinding) this.binding).tv1;
		// The three fragments are inserted into a format string, and a decoded substring is then
		// removed from the result. Each fragment is located in the final text with indexOf so it
		// can be styled in place.
		String team = context.getString(2131886747);
		String rest = context.getString(2131886355);
		String server = context.getString(2131886823);
		String resultStr = context.getString(2131886813, team, rest, server)
				.replace(androidx.window.layout.d_2.q("Ig==", "iRK1vo8W"), "");
		SpannableStringBuilder builder = new SpannableStringBuilder(resultStr);
		// If a fragment does not appear in the final text, indexOf returns -1 and setSpan throws
		// IndexOutOfBoundsException.
		int index = resultStr.indexOf(team);
		int i = Build.VERSION.SDK_INT;
		// TypefaceSpan taking a Typeface exists only from API 28; below that the fragment gets
		// only bold and color. 17 is the value of SPAN_INCLUSIVE_EXCLUSIVE.
		if (i >= 28) {
			builder.setSpan(new TypefaceSpan(
							FontResources.getFont(context, R.font.rhd_black)),
					index, team.length() + index, 17);
		}
		// Example: a fragment found at index 10 with length 5 is styled over characters 10 to 14,
		// ending exclusive at 15.
		builder.setSpan(new StyleSpan(Typeface.BOLD), index, team.length() + index,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		CursorReader.applySpan(team, index, builder,
				new ForegroundColorSpan(ColorCompat.getColor(context,
						R.color.common_text_color)),
				index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		int indexOf2 = resultStr.indexOf(rest);
		if (i >= 28) {
			builder.setSpan(new TypefaceSpan(
							FontResources.getFont(context, R.font.rhd_bold)), indexOf2,
					rest.length() + indexOf2, 17);
		}
		builder.setSpan(new StyleSpan(Typeface.BOLD), indexOf2,
				rest.length() + indexOf2,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		CursorReader.applySpan(rest, indexOf2, builder,
				new ForegroundColorSpan(
						ColorCompat.getColor(context,
								R.color.web_how_to_use_tip_text_color)),
				indexOf2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// The third fragment gets no font span even on API 28 and above, only bold and color.
		int indexOf3 = resultStr.indexOf(server);
		builder.setSpan(new StyleSpan(Typeface.BOLD), indexOf3, server.length() + indexOf3,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		CursorReader.applySpan(server, indexOf3, builder,
				new ForegroundColorSpan(
						ColorCompat.getColor(context,
								R.color.web_how_to_use_tip_text_color)),
				indexOf3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tv.setText(builder);
		TextView tv2 = ((FragmentBeSpiedOnBinding) this.binding).tv2;
		String settings = context.getString(2131886775);
		// Same resource id as server above, so the second paragraph repeats that fragment with the
		// same bold and color styling.
		String str5 = context.getString(2131886823);
		String result = context.getString(2131886761, settings, str5)
				.replace(androidx.window.layout.d_2.q("Ig==", "4xZXoZ3F"), "");
		SpannableStringBuilder web5Builder = new SpannableStringBuilder(result);
		int web5Index = result.indexOf(settings);
		if (i >= 28) {
			web5Builder.setSpan(new TypefaceSpan(
							FontResources.getFont(context, R.font.rhd_bold)),
					web5Index, settings.length() + web5Index, 17);
		}
		web5Builder.setSpan(new StyleSpan(Typeface.BOLD),
				web5Index, settings.length() + web5Index,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		CursorReader.applySpan(settings, web5Index, web5Builder, new ForegroundColorSpan(ColorCompat.getColor(context, R.color.web_how_to_use_tip_text_color)), web5Index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		int web5AppNameIndex = result.indexOf(str5);
		web5Builder.setSpan(new StyleSpan(Typeface.BOLD),
				web5AppNameIndex, str5.length() + web5AppNameIndex,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		CursorReader.applySpan(str5, web5AppNameIndex, web5Builder,
				new ForegroundColorSpan(
						ColorCompat.getColor(context,
								R.color.web_how_to_use_tip_text_color)),
				web5AppNameIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tv2.setText(web5Builder);
		Bundle bundle = getArguments();
		// A missing bundle or a missing key both give mode 0.
		int i2 = bundle == null ? 0 : bundle.getInt(
				androidx.window.layout.d_2.q("KXJVXzJvAGk7aTlu", "bgH2BsEB"), 0);
		// Mode 0 sets the ancard images and mode 1 the ioscard images. Any other value leaves
		// whatever images the layout defines.
		if (i2 == MODE_STANDARD) {
			((FragmentBeSpiedOnBinding) this.binding).iv1.setImageResource(
					R.drawable.img_spied_ancard1);
			((FragmentBeSpiedOnBinding) this.binding).iv2.setImageResource(
					R.drawable.img_spied_ancard2);
		} else if (i2 == 1) {
			((FragmentBeSpiedOnBinding) this.binding).iv1.setImageResource(
					R.drawable.img_spied_ioscard1);
			((FragmentBeSpiedOnBinding) this.binding).iv2.setImageResource(
					R.drawable.img_spied_ioscard2);
		}
	}

	/**
	 * Empty because all content is set synchronously in initViews.
	 */
	@Override
	public void loadData() {
	}
}

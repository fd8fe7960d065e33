/*
 * Drives measurement of a ConstraintLayout widget tree. measureWidget fills one shared
 * BasicMeasure.Measure with a widget's behaviours and size, hands it to the listener, and copies
 * the measured size and baseline back into the widget. measureContent sizes a container to a
 * requested width and height, raised to reported minimums, then runs the layout given to the
 * constructor. collectMatchConstraints gathers the children sized by MATCH_CONSTRAINT on either
 * axis. The listener passed to measureWidget must be a BasicMeasure.Measurer, since it is cast to
 * that type.
 */
package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import java.util.ArrayList;

public class Measurer {
	/**
	 * Filled only by collectMatchConstraints, which clears it first, so it holds the
	 * match-constraint children of the last container scanned.
	 */
	public final ArrayList<ConstraintWidget> matchConstraintWidgets = new ArrayList<>();
	/**
	 * Reused by every measureWidget call, so its fields hold only the last widget's values.
	 */
	public BasicMeasure.Measure measure = new BasicMeasure.Measure();
	public ConstraintWidgetContainer layout;

	public static class Measure {
		public ConstraintWidget.DimensionBehaviour horizontalBehavior;
		public ConstraintWidget.DimensionBehaviour verticalBehavior;
		public int measuredWidth;
		public int measuredHeight;
		public boolean dirty;
		public int resultWidth;
		public int resultHeight;
		public int resultBaseline;
		public boolean hasBaseline;
		public int layoutPass;

		public Measure() {
		}
	}

	public interface MeasureListener {
	}

	public Measurer(ConstraintWidgetContainer layout) {
		this.layout = layout;
	}

	public final boolean measureWidget(MeasureListener listener, ConstraintWidget widget, int pass) {
		this.measure.horizontalBehavior = widget.getHorizontalDimensionBehaviour();
		this.measure.verticalBehavior = widget.getVerticalDimensionBehaviour();
		this.measure.horizontalDimension = widget.getWidth();
		this.measure.verticalDimension = widget.getHeight();
		this.measure.measuredNeedsSolverPass = false;
		this.measure.measureStrategy = pass;
		boolean horizontalMatch = this.measure.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
		boolean verticalMatch = this.measure.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
		// A match-constraint axis counts only with a positive dimension ratio; for example, ratio
		// 0 leaves that axis as MATCH_CONSTRAINT.
		horizontalMatch = horizontalMatch && widget.mDimensionRatio > 0.0F;
		verticalMatch = verticalMatch && widget.mDimensionRatio > 0.0F;
		// With a ratio and resolved default 4 on an axis, the listener sees that axis as FIXED,
		// carrying the widget's current width or height set above.
		if (horizontalMatch && widget.mResolvedMatchConstraintDefault[0] == 4) {
			this.measure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
		}

		if (verticalMatch && widget.mResolvedMatchConstraintDefault[1] == 4) {
			this.measure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
		}

		((BasicMeasure.Measurer) listener).measure(widget, this.measure);
		widget.setWidth(this.measure.measuredWidth);
		widget.setHeight(this.measure.measuredHeight);
		widget.setHasBaseline(this.measure.measuredHasBaseline);
		widget.setBaselineDistance(this.measure.measuredBaseline);
		// Reset to 0 after the call so a later use of the shared Measure does not inherit this
		// pass.
		this.measure.measureStrategy = 0;
		// Returns whatever the listener left in measuredNeedsSolverPass, which was set to false
		// before the call.
		return this.measure.measuredNeedsSolverPass;
	}

	public final void measureContent(ConstraintWidgetContainer container, int mode, int width, int height) {
		int savedMinWidth = container.getMinWidth();
		int savedMinHeight = container.getMinHeight();
		// Minimums are cleared while the size is set and restored afterwards; a size below the
		// minimum reported in between is raised to it, e.g. width -5 against 0 becomes 0.
		container.setMinWidth(0);
		container.setMinHeight(0);
		container.setWidth(width);
		int currentMinWidth = container.getMinWidth();
		if (width < currentMinWidth) {
			container.setWidth(currentMinWidth);
		}

		container.setHeight(height);
		int currentMinHeight = container.getMinHeight();
		if (height < currentMinHeight) {
			container.setHeight(currentMinHeight);
		}

		container.setMinWidth(savedMinWidth);
		container.setMinHeight(savedMinHeight);
		// Layout runs on the container given to the constructor, not on the argument, after its
		// pass is set to mode.
		this.layout.setPass(mode);
		this.layout.layout();
	}

	public void collectMatchConstraints(ConstraintWidgetContainer container) {
		this.matchConstraintWidgets.clear();
		int count = container.mChildren.size();

		for(int i = 0; i < count; ++i) {
			ConstraintWidget widget = container.mChildren.get(i);
			if (widget.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
				this.matchConstraintWidgets.add(widget);
			}
		}

		// Marks the container's graph invalid once the scan is done.
		container.invalidateGraph();
	}
}

package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.d_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class Measurer {
	public final ArrayList<ConstraintWidget> matchConstraintWidgets = new ArrayList<>();
	public Measure measure = new Measure();
	public d_2 layout;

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

	public Measurer(d_2 layout) {
		this.layout = layout;
	}

	public final boolean measureWidget(MeasureListener listener, ConstraintWidget widget, int pass) {
		this.measure.horizontalBehavior = widget.r();
		this.measure.verticalBehavior = widget.y();
		this.measure.measuredWidth = widget.z();
		this.measure.measuredHeight = widget.q();
		this.measure.dirty = false;
		this.measure.layoutPass = pass;
		boolean horizontalMatch = this.measure.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
		boolean verticalMatch = this.measure.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
		horizontalMatch = horizontalMatch && widget.a0 > 0.0F;
		verticalMatch = verticalMatch && widget.a0 > 0.0F;
		if (horizontalMatch && widget.t[0] == 4) {
			this.measure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
		}

		if (verticalMatch && widget.t[1] == 4) {
			this.measure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
		}

		((ConstraintLayout.c_2) listener).b(widget, this.measure);
		widget.Z(this.measure.resultWidth);
		widget.U(this.measure.resultHeight);
		widget.G = this.measure.hasBaseline;
		widget.R(this.measure.resultBaseline);
		this.measure.layoutPass = 0;
		return this.measure.dirty;
	}

	public final void measureContent(d_2 container, int mode, int width, int height) {
		int savedMinWidth = container.j0;
		int savedMinHeight = container.k0;
		container.X(0);
		container.W(0);
		container.Y = width;
		int currentMinWidth = container.j0;
		if (width < currentMinWidth) {
			container.Y = currentMinWidth;
		}

		container.Z = height;
		int currentMinHeight = container.k0;
		if (height < currentMinHeight) {
			container.Z = currentMinHeight;
		}

		container.X(savedMinWidth);
		container.W(savedMinHeight);
		this.layout.R0 = mode;
		this.layout.c0();
	}

	public void collectMatchConstraints(d_2 container) {
		this.matchConstraintWidgets.clear();
		int count = container.O0.size();

		for(int i = 0; i < count; ++i) {
			ConstraintWidget widget = container.O0.get(i);
			if (widget.r() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || widget.y() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
				this.matchConstraintWidgets.add(widget);
			}
		}

		container.k0();
	}
}

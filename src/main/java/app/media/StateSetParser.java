/*
 * Builds a lookup of layout states from XML and picks the constraint set for a given state and
 * size. The constructor reads a default layout attribute, then pulls parser events until the
 * document ends or the StateSet element closes. Each State element becomes a StateSet keyed by its
 * id, and each Variant element is attached to the most recently read State. resolveLayoutId then
 * selects a StateSet and returns the constraint set of its first Variant whose size bounds admit
 * the given dimensions.
 */
package app.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StateSetParser {

    /**
     * Stays -1 unless the XML supplies the attribute at styleable index 0.
     */
    public int defaultLayoutId = -1;
    /**
     * Keyed by each State's id; a later State with the same id replaces the earlier one.
     */
    public SparseArray<StateSet> stateSets = new SparseArray<>();

    public StateSetParser(Context context, XmlPullParser parser) {
        new SparseArray<>();
        // Attributes are read and the TypedArray recycled before child parsing starts.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.StateSet);
        for (int i = 0; i < obtainStyledAttributes.getIndexCount(); i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                this.defaultLayoutId = obtainStyledAttributes.getResourceId(index, this.defaultLayoutId);
            }
        }
        obtainStyledAttributes.recycle();
        try {
            StateSet stateSet = null;
            // Event codes follow XmlPullParser: 0 start document, 1 end document, 2 start tag, 3
            // end tag; text and other events only advance the parser.
            int eventType = parser.getEventType();
            while (true) {
                if (eventType == 1) {
                    break;
                } else if (eventType != 0) {
                    if (eventType != 2) {
                        if (eventType == 3) {
                            if ("StateSet".equals(parser.getName())) {
                                // Parsing stops at the StateSet end tag; end tags of other
                                // elements are passed over.
                                break;
                            }
                        }
                    } else {
                        switch (parser.getName()) {
                            case "LayoutDescription":
                                break;
                            case "StateSet":
                                break;
                            case "State":
                                // Kept as the current state, so each following Variant attaches to
                                // it until another State starts.
                                stateSet = new StateSet(context, parser);
                                this.stateSets.put(stateSet.id, stateSet);
                                break;
                            case "Variant":
                                Variant variant = new Variant(context, parser);
                                StateSet stateSet2 = stateSet;
                                // A Variant that appears before any State has no owner and is
                                // dropped.
                                if (stateSet2 != null) {
                                    stateSet2.variants.add(variant);
                                    break;
                                } else {
                                    break;
                                }
                        }
                    }
                } else {
                    parser.getName();
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The second and third arguments go to findVariantIndex as width and height, in that order.
     * With constraintSetId -1 the state at index 0 of the SparseArray (lowest key) is used, and a
     * failed match returns -1. Any other id looks the state up directly: a missing state gives -1
     * and a failed match gives the state's default constraint set.
     */
    public int resolveLayoutId(int constraintSetId, int stateId, int width) {
        float width2 = stateId;
        float f = width;
        StateSet stateSet = null;
        if (-1 == constraintSetId) {
            if (constraintSetId == -1) {
                stateSet = this.stateSets.size() > 0 ? this.stateSets.valueAt(0) : null;
            } else {
                stateSet = this.stateSets.get(-1);
            }
            if (stateSet == null) {
                return -1;
            }
            int findVariantIndex = stateSet.findVariantIndex(width2, f);
            if (-1 == findVariantIndex) {
                return -1;
            }
            if (findVariantIndex == -1) {
                return stateSet.defaultConstraintSetId;
            }
            return stateSet.variants.get(findVariantIndex).constraintSetId;
        } else if ((stateSet = this.stateSets.get(constraintSetId)) == null) {
            return -1;
        } else {
            // Example: one Variant with minWidth 600; 400 by 800 matches nothing, giving index -1
            // and the default id, while 700 by 800 returns that Variant's id.
            int findVariantIndex2 = stateSet.findVariantIndex(width2, f);
            if (findVariantIndex2 == -1) {
                return stateSet.defaultConstraintSetId;
            }
            return stateSet.variants.get(findVariantIndex2).constraintSetId;
        }
    }

    public static class Variant {
        /**
         * Unset bounds stay NaN, which matches treats as no limit.
         */
        public int constraintSetId = -1;
        public float maxHeight = Float.NaN;
        public float maxWidth = Float.NaN;
        public float minHeight = Float.NaN;
        public float minWidth = Float.NaN;

        public Variant(Context context, XmlPullParser parser) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Indices follow R.styleable.Variant as used here: 0 constraint set, 1 max height,
                // 2 min height, 3 max width, 4 min width.
                if (index == 0) {
                    this.constraintSetId = obtainStyledAttributes.getResourceId(index, this.constraintSetId);
                    if ("layout".equals(context.getResources().getResourceTypeName(this.constraintSetId))) {
                        context.getResources().getResourceName(this.constraintSetId);
                    }
                } else if (index == 1) {
                    this.maxHeight = obtainStyledAttributes.getDimension(index, this.maxHeight);
                } else if (index == 2) {
                    this.minHeight = obtainStyledAttributes.getDimension(index, this.minHeight);
                } else if (index == 3) {
                    this.maxWidth = obtainStyledAttributes.getDimension(index, this.maxWidth);
                } else if (index == 4) {
                    this.minWidth = obtainStyledAttributes.getDimension(index, this.minWidth);
                }
            }
            obtainStyledAttributes.recycle();
        }

        /**
         * Every bound is inclusive and NaN bounds are skipped. Example: minWidth 300 and maxWidth
         * 600 accept widths 300 through 600, while 299 or 601 fail; with every bound NaN, any size
         * matches.
         */
        public boolean matches(float view_width, float view_height) {
            if (!Float.isNaN(this.minWidth) && view_width < this.minWidth) {
                return false;
            }
            if (!Float.isNaN(this.minHeight) && view_height < this.minHeight) {
                return false;
            }
            if (!Float.isNaN(this.maxWidth) && view_width > this.maxWidth) {
                return false;
            }
            if (Float.isNaN(this.maxHeight) || !(view_height > this.maxHeight)) {
                return true;
            }
            return false;
        }
    }

    public static class StateSet {
        public ArrayList<Variant> variants = new ArrayList<>();
        public int defaultConstraintSetId = -1;
        /**
         * Stays 0 when the XML omits the id attribute, so such states share key 0.
         */
        public int id;

        public StateSet(Context context, XmlPullParser parser) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 0) {
                    this.id = obtainStyledAttributes.getResourceId(index, this.id);
                } else if (index == 1) {
                    this.defaultConstraintSetId = obtainStyledAttributes.getResourceId(index, this.defaultConstraintSetId);
                    if ("layout".equals(context.getResources().getResourceTypeName(this.defaultConstraintSetId))) {
                        context.getResources().getResourceName(this.defaultConstraintSetId);
                    }
                }
            }
            obtainStyledAttributes.recycle();
        }

        /**
         * Variants are checked in XML order, so an earlier Variant wins when bounds overlap;
         * returns -1 when none match or the list is empty.
         */
        public int findVariantIndex(float view_width, float view_height) {
            for (int i = 0; i < this.variants.size(); i++) {
                if (this.variants.get(i).matches(view_width, view_height)) {
                    return i;
                }
            }
            return -1;
        }
    }
}

/*
 * Abstract SheetSlideCallback base with no method bodies; subclasses implement both.
 */
package sidesheet;

public abstract class AbstractSheetCallback implements SheetSlideCallback { }

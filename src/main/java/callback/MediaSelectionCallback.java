package callback;

/**
 * A list screen part that has an edit (multi-select) mode: adapters, the status presenters and
 * the list fragments. A long press enters it through setSelectMode.
 */
public interface MediaSelectionCallback {
    void setEditMode(boolean editMode);

    default void setSelectMode(boolean selectMode) {
        setEditMode(selectMode);
    }
}

package unnamed;

/** Receives the id of the ActionSheet row that was tapped. */
public interface ActionCallback {
    void onClick(int id);
}

/*
 * Passes its id and view model unchanged to MenuClickAction.
 */
package app.focus;

/**
 * The menu rows' click action: runs the MenuClickAction with the given id.
 */
public final class ActionRunner extends MenuClickAction {
    public ActionRunner(int id, HomeViewModel controller) {
        super(id, controller);
    }
}

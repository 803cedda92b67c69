/*
 * Callback contract for a two-button dialog, with one method per button.
 */
package garrevik.photosuit.utilss;

public interface DialogClicker {
    void yesClicked();

    void noClicked();
}

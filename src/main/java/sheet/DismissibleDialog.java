// The project's own dialog that a click can dismiss.
package sheet;

public class DismissibleDialog {

    public boolean dismissed;

    public void dismiss() {
        dismissed = true;
    }
}

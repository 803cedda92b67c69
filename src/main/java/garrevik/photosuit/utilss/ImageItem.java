/*
 * Serializable holder for a name string, a list of strings and a parallel-looking list of
 * thumbnail strings, exposed through plain getters and setters. The lists start empty rather than
 * null, so callers can add to them at once. The setters replace the list references outright
 * instead of copying contents.
 */
package garrevik.photosuit.utilss;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageItem implements Serializable {

    public ArrayList<String> strings = new ArrayList<>();
    public ArrayList<String> thumbString = new ArrayList<>();
    public String string;

    /**
     * Returns the stored name lower-cased; if string was never set, toLowerCase throws a
     * NullPointerException.
     */
    public String getString() {
        return string.toLowerCase();
    }

    public void setString(String string) {
        this.string = string;
    }

    public ArrayList<String> getStrings() {
        return strings;
    }

    public void setStrings(ArrayList<String> strings) {
        this.strings = strings;
    }

    public ArrayList<String> getThumbString() {
        return thumbString;
    }

    public void setThumbString(ArrayList<String> thumbString) {
        this.thumbString = thumbString;
    }

    @Override
    public String toString() {
        // The text includes the name and the strings list but leaves out thumbString.
        return "Organisation [organisation_name=" + string
                + ", description=" + strings.toString() + ", Employees="
                + "]";
    }

}

// The project's own file details: the storage directory.
package files;

public class FileDetails {
    /**
     * A plain path string; nothing here checks that the directory exists.
     */
    public String directory;
}

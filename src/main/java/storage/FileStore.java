// The project's own file store: the directory its files live in.
package storage;

import java.io.File;

public class FileStore {
    public final File directory;

    public FileStore(File directory) {
        this.directory = directory;
        // Creates the directory and any missing parents; an existing directory is left unchanged.
        directory.mkdirs();
    }
}

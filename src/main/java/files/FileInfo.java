package files;

import multiformats.Cid;

/**
 * A row of the FileInfo table: a file or folder (mimeType "vnd.android.document/directory")
 * under the folder whose idx is parent (0 is the root).
 */
public final class FileInfo {
    public final long parent;
    public final String name;
    public long idx;
    public long lastModified;
    public Cid cid;
    public long size;
    public String mimeType;
    public String uri;
    public String work;
    public boolean deleting;

    public FileInfo(long parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public boolean isDir() {
        return "vnd.android.document/directory".equals(mimeType);
    }
}

package threads.server.core.files;

import files.FileInfoDao;

import y0.z_2;

@SuppressWarnings("all")
public abstract class FileInfoDatabase extends z_2 {

    /**
     * Implemented by FileInfoDatabase_Impl, which gives each database one FileInfoDao created on
     * first use.
     */
    public abstract FileInfoDao fileInfoDao();
}

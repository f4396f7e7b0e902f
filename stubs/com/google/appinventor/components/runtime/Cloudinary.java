// Stand-in for the Cloudinary extension and its media service, which can't be reached here: an
// upload is a copy into the app's files folder, under cloudinary/.
package com.google.appinventor.components.runtime;

import android.net.Uri;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Uploads a file and sends MediaUploaded with the stored copy's address and its public id.
 */
public class Cloudinary implements Component {
    private final Form form;

    public Cloudinary(Form container) {
        form = container;
    }

    public void UploadMedia(String path) throws IOException {
        File media = new File(path);
        String name = media.getName();
        int dot = name.lastIndexOf('.');
        String publicId = dot > 0 ? name.substring(0, dot) : name;
        File folder = new File(form.getFilesDir(), "cloudinary");
        folder.mkdirs();
        File copy = new File(folder, name);
        Files.copy(media.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        EventDispatcher.dispatchEvent(this, "MediaUploaded", Uri.fromFile(copy).toString(), publicId);
    }
}

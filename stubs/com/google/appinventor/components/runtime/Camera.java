// Stand-in for App Inventor's runtime Camera: there is no camera device here, so a picture is a
// blank PNG written to the app's files folder.
package com.google.appinventor.components.runtime;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Takes a picture and sends AfterPicture with the path of its file.
 */
public class Camera implements Component {
    /** A blank 1x1 PNG: the picture this stand-in takes. */
    private static final byte[] BLANK_PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGP4DwABAQEAsTj2FAAAAABJRU5ErkJggg==");

    private final Form form;

    public Camera(Form container) {
        form = container;
    }

    public void TakePicture() throws IOException {
        File picture = File.createTempFile("picture", ".png", form.getFilesDir());
        Files.write(picture.toPath(), BLANK_PICTURE);
        EventDispatcher.dispatchEvent(this, "AfterPicture", picture.getAbsolutePath());
    }
}

/*
 * Loads the whole of one named asset into memory and decodes it as UTF-8 so that JSON can be
 * parsed elsewhere; an I/O failure while opening, reading or decoding yields null instead of an
 * exception.
 */
package br.com.solvovia.ifood.mvp.asset;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a bundled asset as UTF-8 text.
 */
public class AssetJsonReader {

    private final AssetManager assetManager;
    private final String fileName;

    public AssetJsonReader(AssetManager assetManager, String fileName) {
        this.assetManager = assetManager;
        this.fileName = fileName;
    }

    /**
     * The asset's text, or null when it can't be read.
     */
    public String read() {
        try {
            InputStream in = assetManager.open(fileName);
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4 KB chunks until read returns -1 at end of stream; only the n bytes
            // actually read are written each time.
            for (int n; (n = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
            in.close();
            return text.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}

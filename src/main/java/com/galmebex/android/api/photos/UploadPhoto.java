/*
 * Uploads a photo file with a title and album id to method "uploadPhoto" of module "photos". It
 * overrides fetchJson to write its own multipart/form-data body: each entry from getParams becomes
 * a text part, the file follows as an "image" part, and the response text is parsed into a
 * JSONObject. Any failure along the way becomes a JSONObject carrying an error status rather than
 * an exception, so callers get a JSONObject either way.
 */
package com.galmebex.android.api.photos;

import com.galmebex.android.api.ApiCallback;
import com.galmebex.android.api.ApiRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadPhoto extends ApiRequest {

    private File file;      // Archivo de foto subida
    private String title;   // Titulo para descripcion
    private String albumId; // Album al que se asocia

    public UploadPhoto(ApiCallback aCallback, String userToken, File theFile, String aTitle, String aId) {
        super(aCallback, userToken, null);

        // All three values are required; a null one throws IllegalArgumentException before any
        // field is set.
        if ((theFile == null) || (aTitle == null) || (aId == null))
            throw new IllegalArgumentException();

        file = theFile;
        albumId = aId;
        title = aTitle;
    }

    @Override
    public String getMethodName() {
        return "uploadPhoto";
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("title", title);
        params.put("album_id", albumId);
        return params;
    }

    @Override
    public String getModule() {
        return "photos";
    }

    // Envia los parametros y la imagen como multipart/form-data
    @Override
    protected JSONObject fetchJson() {
        // CRLF is the line ending the multipart format requires after each delimiter and header
        // line.
        final String newline = "\r\n";
        final String charset = "UTF-8";
        final String filefield = "image";
        final String binary = "binary";
        final String image = "image/jpeg";
        // Every upload is declared as a JPEG named upload.jpg in field "image", whatever the real
        // file name or type.
        final String filename = "upload.jpg";
        InputStream input = null;
        FileInputStream fis = null;
        BufferedReader reader = null;
        OutputStream output = null;
        PrintWriter writer = null;

        try {
            // A null map is reported through the catch block as error JSON with the message
            // "Invalid method params".
            Map<String, String> params = getParams();
            if (params == null)
                throw new Exception("Invalid method params");

            // Added after getParams, so it is written as one more text part like the other
            // entries.
            params.put("api_key", "YOUR_API_KEY");

            // Each delimiter line is "--" plus this value, so it must not occur inside any part;
            // for example, 1000 ms gives "3e8".
            String boundary = Long.toHexString(System.currentTimeMillis());

            URL url = new URL(buildUrl());
            URLConnection connection = url.openConnection();
            // Enabling output makes the HTTP connection send a request body, which it does as a
            // POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Accept-Charset", charset);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            output = connection.getOutputStream();
            // Auto-flush acts only on println, printf and format, so the write and append calls
            // below must flush explicitly.
            writer = new PrintWriter(new OutputStreamWriter(output, charset), true);

            // Each text part is a delimiter line, a Content-Disposition header naming the field,
            // an empty line and then the value; title "Sun" becomes --boundary, name="title", a
            // blank line, then Sun.
            for (Map.Entry<String,String> pair : params.entrySet()) {
                writer.write("--" + boundary + newline);
                writer.append("Content-Disposition: form-data; name=\"" + pair.getKey() + "\"").append(newline);
                writer.append(newline);
                writer.append(pair.getValue()).append(newline).flush();
            }

            writer.write("--" + boundary + newline);
            writer.append("Content-Disposition: form-data; name=\"" + filefield + "\"; filename=\"" + filename + "\"").append(newline);
            writer.append("Content-Type: " + image).append(newline);
            writer.append("Content-Transfer-Encoding: " + binary).append(newline);
            // This flush is required because the file bytes below go straight to output, bypassing
            // the writer; unflushed headers would otherwise land after the image data.
            writer.append(newline).flush();

            int read;
            // Copies the file in 1024-byte chunks; read returns -1 at end of file, and only the
            // first read bytes of each chunk are written.
            byte[] buffer = new byte[1024];
            fis = new FileInputStream(file);
            while ((read = fis.read(buffer)) != -1)
                output.write(buffer, 0, read);
            output.flush();

            // The CRLF ends the file part, and the final delimiter (the boundary followed by "--")
            // closes the body.
            writer.append(newline).flush();
            writer.append("--" + boundary + "--").append(newline).flush();

            // Reading the response completes the exchange; an HTTP error status makes this call
            // throw, which lands in the catch block.
            input = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(input, charset));

            StringBuilder sb = new StringBuilder();
            String line;
            // readLine strips line breaks, so a multi-line response is joined without them; text
            // that is not a JSON object makes the constructor throw and becomes error JSON.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            return new JSONObject(sb.toString());
        }
        catch (Exception e) {
            // Devuelve un estado de error con codigo 666
            int code = 666;

            // Falls back from the localized message to the plain one and then to an empty string,
            // so the stored message is never null.
            String msg = e.getLocalizedMessage();
            if (msg == null) msg = e.getMessage();
            if (msg == null) msg = "";

            // The result has the shape {"status":{"code":"666","message":msg}}, with the code
            // stored as a string. A JSONException here is ignored, which can leave the object
            // partly filled.
            JSONObject status = new JSONObject();
            JSONObject object = new JSONObject();
            try {
                status.put("code", Integer.toString(code));
                status.put("message", msg);
                object.put("status", status);
            }
            catch (JSONException jsone) {
                // Nada
            }

            return object;
        }
        finally {
            // Each stream is closed in its own try, with the IOException swallowed, so one failing
            // close neither skips the others nor replaces the returned value.
            if (fis != null) {
                try {
                    fis.close();
                }
                catch (IOException e) {
                    // Nada
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    // Nada
                }
            }
            if (input != null) {
                try {
                    input.close();
                }
                catch (IOException e) {
                    // Nada
                }
            }
            // Closing the PrintWriter also closes the OutputStreamWriter and the connection output
            // beneath it, and PrintWriter.close throws no IOException.
            if (writer != null) writer.close();
        }
    }
}

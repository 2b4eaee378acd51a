/*
 * Runs one HTTP request on a background thread through AsyncTask and reports the result to a
 * ResponseCallback on the main thread. With the JSON constructor, performRequest posts a body
 * built from jsonBody via openJsonConnection. The other two constructors add user headers from
 * shared preferences and pass their values through encodeValues; buildConnection then puts params
 * in the query string, optionally followed by a multipart body from uploadFile or writeFilePart.
 * performRequest leaves the status code, body text and failed flag in fields, and handleResult
 * reads them to choose onSuccess or onError. AsyncTask allows one execute per instance, matching
 * these per-request fields.
 */
package model.vo;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AppUtils;
import viewImpl.activity.MyApplication;

public class ServiceRequestTask extends AsyncTask {
    private final int timeout = 100000;
    private final String userAgent = "Mozilla/5.0";
    /**
     * Boundary for the multi-file path, fixed at construction from the current time in
     * milliseconds; uploadFile uses its own literal boundary instead.
     */
    private final String boundary = "---------------------------" + System.currentTimeMillis();
    /**
     * Called from onPreExecute, onPostExecute and onCancelled with no null check, so it must be
     * set before execute.
     */
    public ResponseCallback callback;
    private String url, method, filePath, response;
    /**
     * Set by readStream and performRequest and read by handleResult; when true, even a non-empty
     * body goes to onError.
     */
    private boolean failed = false;
    /**
     * params become query parameters, encodedParams holds the header map after encodeValues, and a
     * non-null jsonBody selects JSON mode.
     */
    private LinkedHashMap params, encodedParams, jsonBody;
    private HttpURLConnection connection;
    /**
     * These streams are shared between performRequest and the upload helpers; writeFilePart writes
     * through the outputStream and printWriter that performRequest opens first.
     */
    private DataOutputStream dataOutputStream;
    private FileInputStream fileInputStream;
    private OutputStream outputStream;
    private PrintWriter printWriter;
    private InputStream inputStream = null;
    /**
     * 600 remains when no HTTP status was read, and handleResult passes it to onError.
     */
    private short responseCode = 600;
    private AppUtils logger;

    // Constructor for JSON request
    public ServiceRequestTask(String url, LinkedHashMap jsonBody, String method, ResponseCallback callback) {
        // JSON mode leaves params, encodedParams and filePath null. The method is stored, but
        // openJsonConnection always sends POST.
        this.url = url;
        this.jsonBody = jsonBody;
        this.method = method;
        this.callback = callback;

        logger = new AppUtils();
    }

    // Constructor for parameterized request with headers and file
    public ServiceRequestTask(String url, LinkedHashMap headers, LinkedHashMap params, String method, String filePath, ResponseCallback callback) {
        // Mode 0 is Context.MODE_PRIVATE. An absent key yields 0, so that header value becomes "0"
        // before encoding.
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("SP_USER_INFO", 0);

        this.callback = callback;
        this.url = url;
        this.method = method;
        this.params = params;

        // Add additional headers
        if (headers == null) headers = new LinkedHashMap();
        // The puts go into the caller's map when one is given, overwriting any entries with the
        // same keys; a null map is replaced by a new one.
        headers.put("userid", String.valueOf(sharedPreferences.getInt("SP_UA_ID", 0)));
        headers.put("collegeid", String.valueOf(sharedPreferences.getInt("SP_SCHOOL_ID", 0)));
        headers.put("appUserId", "YOUR_APP_USER_ID");
        headers.put("Device", "Android");
        headers.put("uaType", String.valueOf(sharedPreferences.getInt("SP_UA_TYPE", 0)));

        // encodeValues rewrites values in place, so the caller's map ends up holding encoded
        // values. Every value must be a String, or the cast inside fails.
        encodedParams = encodeValues(headers);

        // performRequest splits a path containing ';' into several files; a single path goes to
        // uploadFile.
        this.filePath = filePath;

        logger = new AppUtils();
    }

    // Constructor for parameterized request with headers only
    public ServiceRequestTask(String url, LinkedHashMap headers, LinkedHashMap params, String method, ResponseCallback callback) {
        // Builds the same headers as the file constructor but leaves filePath null, so no request
        // body is written.
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("SP_USER_INFO", 0);

        this.callback = callback;
        this.url = url;
        this.method = method;
        this.params = params;

        // Add additional headers
        if (headers == null) headers = new LinkedHashMap();
        headers.put("userid", String.valueOf(sharedPreferences.getInt("SP_UA_ID", 0)));
        headers.put("collegeid", String.valueOf(sharedPreferences.getInt("SP_SCHOOL_ID", 0)));
        headers.put("appUserId", "YOUR_APP_USER_ID");
        headers.put("Device", "Android");
        headers.put("uaType", String.valueOf(sharedPreferences.getInt("SP_UA_TYPE", 0)));

        encodedParams = encodeValues(headers);

        logger = new AppUtils();
    }


    // Builds HTTP connection with URL and parameters
    private HttpURLConnection buildConnection(String urlAddress, LinkedHashMap headerHashMap, LinkedHashMap paramHashMap) {
        // Returns the opened connection with headers set, or null when any step before opening
        // fails. Failures are logged, not rethrown.
        HttpURLConnection http = null;
        try {
            Uri.Builder builder = new Uri.Builder();
            if (paramHashMap != null) {
                Set paramSet = paramHashMap.entrySet();
                Iterator paramIterator = paramSet.iterator();
                while (paramIterator.hasNext()) {
                    Map.Entry paramEntry = (Map.Entry) paramIterator.next();
                    // String and Integer values each become one key=value pair. Any other value is
                    // cast to LinkedList<String> and adds one pair per element. A null value adds
                    // none, and any other type throws ClassCastException, which is caught below so
                    // that null is returned.
                    if (paramEntry.getValue() instanceof String) {
                        builder.appendQueryParameter((String) paramEntry.getKey(), ((String) paramEntry.getValue()).toString());
                    } else if (paramEntry.getValue() instanceof Integer) {
                        builder.appendQueryParameter((String) paramEntry.getKey(), ((Integer) paramEntry.getValue()).toString());
                    } else {
                        LinkedList<String> list = (LinkedList<String>) paramEntry.getValue();
                        if (list != null) {
                            for (String s : list) {
                                builder.appendQueryParameter((String) paramEntry.getKey(), s);
                            }
                        }
                    }
                }
            }

            // Example: a base U with params {id=5, tag=[a, b]} gives builder text
            // ?id=5&tag=a&tag=b and the address U?id=5&tag=a&tag=b. With no params the text is
            // empty and urlAddress is used unchanged. appendQueryParameter percent-encodes keys
            // and values.
            URL url = new URL(urlAddress + builder.toString());
            logger.log(LogType.LOG_E, "*********************", "**************************");
            logger.log(LogType.LOG_E, "Service Url", url.toString());
            logger.log(LogType.LOG_E, "Params", builder.toString());
            logger.log(LogType.LOG_E, "*********************", "**************************");
            http = (HttpURLConnection) url.openConnection();

            // The header values set here are the encoded ones. setRequestProperty replaces an
            // earlier value for the same key, so later Content-Type settings in performRequest
            // win.
            if (headerHashMap != null) {
                Set headerSet = headerHashMap.entrySet();
                Iterator headerIterator = headerSet.iterator();
                while (headerIterator.hasNext()) {
                    Map.Entry<String, String> headerEntry = (Map.Entry<String, String>) headerIterator.next();
                    http.setRequestProperty(headerEntry.getKey(), headerEntry.getValue());
                }
            }
        } catch (IOException exc) {
            logger.log(LogType.LOG_E, "addHeaderAndParamRequest", "Malfunction Url");
        } catch (Exception exc) {
            logger.log(LogType.LOG_E, "Exception", exc.toString());
        }
        return http;
    }

    // Reads response stream; returns null on read failure
    private String readStream(InputStream in) {
        // Lines are joined with no separator, so a body with lines abc and def gives abcdef. Each
        // += copies the text read so far.
        String strInput = "";
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                strInput += line;
            }
            if (in != null) in.close();
        } catch (IOException | NullPointerException exc) {
            failed = true;
            return null;
        } catch (Throwable throwable) {
            return strInput;
        }
        return strInput;
    }

    // Opens a connection for JSON requests
    private HttpURLConnection openJsonConnection() {
        // Always sends POST with application/json, whatever method holds, and writes the body
        // here. Returns null if building the URL, connecting or writing fails.
        HttpURLConnection urlConnection = null;
        try {
            logger.log(LogType.LOG_E, "Service Url", url);
            logger.log(LogType.LOG_E, "Value", jsonBody != null ? jsonBody.toString() : " ");
            URL url = new URL(this.url);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);

            // Only the type, id and photo entries of jsonBody are sent; other keys are ignored.
            // jsonBody must be non-null here, which performRequest checks before calling.
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("type", jsonBody.get("type"));
            jsonParam.put("id", jsonBody.get("id"));
            jsonParam.put("photo", jsonBody.get("photo"));


            logger.log(LogType.LOG_E, "JSON_RE", jsonParam.toString());

            // getOutputStream connects; performRequest later reads the status from this same
            // connection.
            OutputStream outStream = urlConnection.getOutputStream();
            OutputStreamWriter writer = new OutputStreamWriter(outStream, "UTF-8");

            writer.write(jsonParam.toString());

            // Closing the writer closes the connection's output stream, which ends the body before
            // getResponseCode is called.
            writer.flush();
            writer.close();

        } catch (UnsupportedEncodingException | ProtocolException | MalformedURLException exc) {
            System.out.println(exc);
            return null;
        } catch (IOException | JSONException exception) {
            System.out.println(exception);
            return null;
        }

        return urlConnection;
    }

    // Encodes LinkedHashMap values
    private LinkedHashMap encodeValues(LinkedHashMap linkedHashMap) {
        // Each value is replaced in place by AppUtils.encryptString of it. CR and LF are then
        // removed, because an HTTP header value cannot contain line breaks. Returns the same map,
        // or null for null.
        if (linkedHashMap != null) {
            Set set = linkedHashMap.entrySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> headerEntry = (Map.Entry<String, String>) iterator.next();
                String encodedString = AppUtils.encryptString(headerEntry.getValue());
                encodedString = encodedString.replace("\n", "").replace("\r", "");
                headerEntry.setValue(encodedString);
            }
        }
        return linkedHashMap;
    }

    // Uploads file as part of the HTTP request
    private void uploadFile(HttpURLConnection conn, String filePath) {
        // Sends one multipart part named uploaded_file with the literal boundary *****. Exceptions
        // are logged, not rethrown, so performRequest still reads a response code afterwards.
        try {
            int bytesAvailable, bufferSize;
            byte[] buffer;
            int maxBufferSize = 1024 * 1024;
            String pathToOurFile = filePath;
            // Chunk length 0 selects the default chunk size, so the body length need not be known
            // before sending.
            conn.setChunkedStreamingMode(0);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("ENCTYPE", "multipart/form-data");
            // This boundary must match the --***** delimiter lines written below.
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");

            dataOutputStream = new DataOutputStream(conn.getOutputStream());
            fileInputStream = new FileInputStream(pathToOurFile);
            dataOutputStream.writeBytes("--" + "*****" + "\r\n");
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=uploaded_file;filename=sample" + "\r\n");
            dataOutputStream.writeBytes("\r\n");

            // available() sizes the buffer, capped at 1 MiB: with 3,000,000 bytes available,
            // bufferSize is min(3000000, 1048576) = 1048576.
            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            buffer = new byte[bufferSize];

            // The loop ends when read returns 0 or -1. Once available() reports 0, bufferSize
            // becomes 0 and a zero-length read returns 0.
            while (fileInputStream.read(buffer, 0, bufferSize) > 0) {
                dataOutputStream.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
            }

            dataOutputStream.writeBytes("\r\n");
            // The trailing -- after the boundary marks the end of the multipart body.
            dataOutputStream.writeBytes("--" + "*****" + "--" + "\r\n");
            dataOutputStream.close();
        } catch (Exception exception) {
            logger.log(LogType.LOG_E, "IO Exception", exception.toString() + " ");
        } finally {
            // Both streams are closed here even when writing failed.
            try { if (fileInputStream != null) fileInputStream.close(); } catch (IOException ignored) { }
            try { if (dataOutputStream != null) dataOutputStream.close(); } catch (IOException ignored) { }
        }
    }

    // Writes a file part to the output stream
    public void writeFilePart(String fieldName, File uploadFile) throws IOException {
        // Requires performRequest to have opened outputStream and printWriter. Writes the part
        // header with the boundary field and the file's own name, then the raw bytes.
        String fileName = uploadFile.getName();
        printWriter.append("--").append(boundary).append("\r\n").append("Content-Disposition: form-data; name=\"").append(fieldName).append("\"; filename=\"").append(fileName).append("\"").append("\r\n").append("Content-Type: ").append(URLConnection.guessContentTypeFromName(fileName)).append("\r\n").append("Content-Transfer-Encoding: binary").append("\r\n").append("\r\n");
        // Flushing both writers before the byte copy keeps the part header ahead of the file bytes
        // on the shared stream.
        printWriter.flush();
        outputStream.flush();
        // Copies in 4096-byte blocks; try-with-resources closes the file even if a write fails.
        try (FileInputStream inputStream = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        }
        // This CRLF ends the part before the next boundary line.
        printWriter.append("\r\n");
    }

    // Method to perform HTTP request
    protected String performRequest(String... params) {
        // The varargs are not read. Because the finally block returns response, any exception
        // thrown in the try is discarded, not only IOException, and response keeps whatever value
        // it had before that point.
        int i;
        try {
            // A non-null jsonBody picks JSON mode. Otherwise encodedParams become headers and
            // params become the query string.
            if (jsonBody != null) {
                connection = openJsonConnection();
            } else {
                connection = buildConnection(url, encodedParams, this.params);

                this.logger.log(LogType.LOG_E, "Service Url", url);
                this.logger.log(LogType.LOG_E, "Value", encodedParams != null ? encodedParams.toString() : " ");

                // The method is set before any body is written. A null connection from
                // buildConnection throws here, and the finally block turns that into a null
                // response.
                connection.setRequestMethod(method);
                if (filePath != null) {
                    // Example: "/a.jpg;/b.jpg" gives parts upload_photo_0 and upload_photo_1, in
                    // that order.
                    if (filePath.contains(";")) {
                        List<String> files = Arrays.asList(filePath.split(";"));

                        connection.setRequestProperty("Accept-Charset", "UTF-8");
                        // writeFilePart writes the same boundary field, so the header and the
                        // parts agree.
                        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                        connection.setUseCaches(false);
                        connection.setDoInput(true);
                        connection.setDoOutput(true);

                        outputStream = connection.getOutputStream();
                        // The writer encodes part headers as UTF-8 over the same stream that
                        // writeFilePart copies file bytes into.
                        printWriter = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"), true);
                        try {
                        i = 0;
                        for (String file : files) {
                            File uploadFile = new File(file);
                            writeFilePart("upload_photo_" + i, uploadFile);
                            i++;
                        }
                        // Closing delimiter after the last part.
                        printWriter.append("\r\n").append("--").append(boundary).append("--").append("\r\n");
                        } finally {
                            // Closing the writer also closes outputStream, so the body ends even
                            // if a part fails.
                            printWriter.close();
                        }
                    } else {
                        uploadFile(connection, filePath);
                    }
                }
            }
            // getResponseCode sends the request if needed and waits for the status.
            responseCode = (short) connection.getResponseCode();

            // Only 200 counts as success. Any other status, 201 included, reads the error stream
            // and sets failed.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = new BufferedInputStream(connection.getInputStream());
                response = readStream(inputStream);
                logger.log(LogType.LOG_E, "Service Response", "" + response);
                failed = false;
            } else {

                // getErrorStream can return null; readStream then returns null and sets failed.
                inputStream = new BufferedInputStream(connection.getErrorStream());
                response = readStream(inputStream);
                logger.log(LogType.LOG_E, "Service Response", "" + response);

                failed = true;
            }

        } catch (IOException exc) {
            // An IOException marks failure; response stays null unless it was already read.
            failed = true;
        } finally {
            return response;
        }
    }

    // Implement AsyncTask methods
    @Override
    protected Object doInBackground(Object[] objects) {
        // performRequest does not use these arguments; callers pass none or a String[].
        return performRequest();
    }

    // Dispatches the result to the callback
    protected void handleResult(String results) {
        // Success needs failed to be false and a non-empty body. A 200 with an empty body
        // therefore reaches onError with code 200 and the empty string.
        if (!failed && results != null && !results.equals("")) {
            try {
                // If onSuccess throws, control falls through to onError with the same body, so the
                // callback can see both calls.
                callback.onSuccess(results);
                return;
            } catch (Exception exception) {
                // a failing success handler is reported as an error below
            }
        }
        // responseCode is 600 here when no status was read.
        callback.onError(responseCode, results);
    }

    // Callback for cancellation
    @Override
    protected void onCancelled() {
        logger.log(LogType.LOG_E, getClass().getSimpleName(), "Cancel");
        // AsyncTask runs onCancelled instead of onPostExecute after a cancel, so this 400 with an
        // empty message is the only result the callback gets.
        callback.onError((short) 400, "");
    }

    // Callback for task completion
    @Override
    protected void onPostExecute(Object o) {
        // Runs on the main thread with the String returned by performRequest.
        handleResult((String) o);
    }

    // Callback for task start
    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the background request starts.
        callback.onStart();
    }

    // Interface for response handling
    public interface ResponseCallback {
        /**
         * Receives the raw response body text.
         */
        void onSuccess(String response);

        /**
         * errorCode is the HTTP status, 600 when none was read, or 400 after cancellation;
         * errorMessage may be null or empty.
         */
        void onError(short errorCode, String errorMessage);

        /**
         * Called once, before the request is sent.
         */
        void onStart();
    }
}

/*
 * Gson fills the three string fields from the JSON keys of the same names. There are no setters,
 * so the fields are read-only, and a key missing from the reply leaves its field null.
 */
package cylanor.chase.employee.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the export calls: on success "file" is the address of the exported file.
 */
public class ExportResponse {
    @SerializedName("success")
    private String success;

    @SerializedName("message")
    private String message;

    @SerializedName("file")
    private String file;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getFile() {
        return file;
    }
}

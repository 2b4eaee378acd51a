/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 * Communication: notices, messages and broadcasts, news, events, leave, fees and feedback.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Communication {

    private Communication() {
    }

    static void install(BackendStandIn backend) {
        notices(backend);
    }

    // ---------------------------------------------------------------- notices

    private static void notices(BackendStandIn backend) {
        // school-level notice from the admin: multipart parts
        backend.route("notice/sendTwo", request -> {
            Map<String, String> parts = parts(request);
            if (blank(parts.get("Title")) || blank(parts.get("Message"))) {
                return BackendStandIn.status(true, "Title and message are required");
            }
            JsonObject notice = School.record("SchoolId", parts.get("SchoolId"), "UserId", parts.get("UserId"),
                    "Title", parts.get("Title"), "Message", parts.get("Message"),
                    "NotifyType", number(parts.get("NotifyType")), "ClassId", number(parts.get("ClassId")));
            attach(notice, parts);
            int count = publishNotice(backend, notice);
            return BackendStandIn.status(false, "Notice sent to " + count + " receivers");
        });
        // society-level notice: JSON in the "message" header, the image as raw multipart body
        backend.route("notice/sSend", request -> {
            JsonObject message = JsonParser.parseString(request.header("message")).getAsJsonObject();
            JsonObject notice = School.record("SchoolId", message.get("SchoolId").getAsString(),
                    "UserId", message.get("RegId").getAsString(),
                    "Title", message.get("title").getAsString(), "Message", message.get("message").getAsString(),
                    "NotifyType", message.get("toWhom").getAsInt(), "ClassId", 0);
            if (request.header("file") != null) {
                Map<String, String> parts = parts(request);
                if (parts.containsKey("uploaded_file")) {
                    notice.addProperty("FileName", request.header("file"));
                    notice.addProperty("FilePath", "files/" + request.header("file"));
                }
            }
            int count = publishNotice(backend, notice);
            return BackendStandIn.status(false, "Notice sent to " + count + " receivers");
        });
        // a receiver's notices, newest first; "[{}]" (a notice without title) stands for none
        backend.route("notice/retrieve", request -> {
            String regId = request.header("UaId");
            JsonArray list = new JsonArray();
            List<JsonObject> transactions = backend.records("noticeTransactions");
            for (int i = transactions.size() - 1; i >= 0; i--) {
                JsonObject transaction = transactions.get(i);
                if (transaction.get("RegId").getAsString().equals(regId)
                        && transaction.get("TransactionStatus").getAsInt() != 4) {
                    JsonObject notice = backend.find("notices", "NoticeId", transaction.get("NoticeId").getAsString()).deepCopy();
                    notice.addProperty("NoticeTransactionId", transaction.get("NoticeTransactionId").getAsString());
                    notice.addProperty("TransactionStatus", transaction.get("TransactionStatus").getAsInt());
                    list.add(notice);
                }
            }
            if (list.size() == 0) {
                list.add(new JsonObject());
            }
            return new BackendStandIn.Response(200, list.toString());
        });
        // Type 3: read, 4: deleted, for each of the comma-separated transaction ids
        backend.route("notice/change", request -> {
            String type = request.header("Type");
            int changed = 0;
            for (String id : String.valueOf(request.header("id")).split(",")) {
                JsonObject transaction = backend.find("noticeTransactions", "NoticeTransactionId", id.trim());
                if (transaction != null) {
                    transaction.addProperty("TransactionStatus", Integer.parseInt(type.trim()));
                    changed++;
                }
            }
            return BackendStandIn.status(changed == 0, changed + " notices changed");
        });
    }

    /**
     * Stores the notice and gives each receiver a transaction (status 1, unread). NotifyType 1: everybody,
     * 2: staff, 3: students, 4: the students of the division in ClassId. SchoolId 0 means every school.
     */
    private static int publishNotice(BackendStandIn backend, JsonObject notice) {
        int noticeId = backend.records("notices").size() + 1;
        notice.addProperty("NoticeId", noticeId);
        notice.addProperty("NoticeDate", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()));
        backend.add("notices", notice);
        int type = notice.get("NotifyType").getAsInt();
        Set<String> receivers = new LinkedHashSet<>();
        for (JsonObject user : backend.records("users")) {
            JsonObject info = user.getAsJsonObject("login").getAsJsonObject("UserInfo");
            int uaType = info.get("UaType").getAsInt();
            boolean school = "0".equals(notice.get("SchoolId").getAsString())
                    || info.get("SchoolId").getAsString().equals(notice.get("SchoolId").getAsString());
            if (school && ((type == 1 || type == 2) && (uaType == Accounts.ADMIN || uaType == Accounts.TEACHER)
                    || (type == 1 || type == 3) && uaType == Accounts.PARENT)) {
                receivers.add(info.get("RegId").getAsString());
            }
        }
        for (JsonObject student : backend.records("students")) {
            boolean inClass = type == 4 && student.get("divId").getAsInt() == notice.get("ClassId").getAsInt();
            if (student.get("regId").getAsInt() != 0 && (type == 1 || type == 3 || inClass)) {
                receivers.add(student.get("regId").getAsString());
            }
        }
        for (String regId : receivers) {
            backend.add("noticeTransactions", School.record("NoticeTransactionId", backend.records("noticeTransactions").size() + 1,
                    "NoticeId", noticeId, "RegId", regId, "TransactionStatus", 1));
        }
        return receivers.size();
    }

    // ---------------------------------------------------------------- request helpers

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static int number(String value) {
        return blank(value) ? 0 : Integer.parseInt(value.trim());
    }

    /** Keeps the name of an attached file part (the first part with a file name) on the record. */
    private static void attach(JsonObject record, Map<String, String> parts) {
        String fileName = parts.get("@filename");
        if (fileName != null) {
            record.addProperty("FileName", fileName);
            record.addProperty("FilePath", "files/" + fileName);
        }
    }

    /**
     * The text parts of a multipart body by name; the first file part's name is under "@filename", and every
     * part's presence under its own name.
     */
    static Map<String, String> parts(BackendStandIn.Request request) {
        Map<String, String> parts = new LinkedHashMap<>();
        String type = String.valueOf(request.header("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!boundary.find() || request.body == null) {
            return parts;
        }
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"?([^\";\r\n]+)\"?").matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"?([^\";\r\n]+)\"?").matcher(head);
            if (file.find() && !parts.containsKey("@filename")) {
                parts.put("@filename", file.group(1));
            }
            parts.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return parts;
    }
}

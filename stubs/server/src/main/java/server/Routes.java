// Backend stand-in: registers every domain's endpoints, and the file upload and download
// service (xinwei-obs) that they share.
package server;

import static server.Http.W.*;
import static server.Http.on;

import server.Http.Raw;

import java.util.Map;

final class Routes extends Store {
    static void all() {
        Accounts.routes();
        Courses.routes();
        Orders.routes();
        Learning.routes();
        Discussions.routes();
        Assessments.routes();
        Classes.routes();
        TeacherReview.routes();
        TeacherHomework.routes();
        TeacherClasses.routes();
        TeacherMisc.routes();
        files();
    }

    static void files() {
        // One upload path answers MixResult, Result and UploadModel alike, so the answer carries
        // the fields of all three.
        on("POST", "/xinwei-obs/file/upload/single", RAW, r -> {
            r.user();
            Http.Part p = r.file();
            String url = keep(p.filename(), p.type(), p.data());
            return m("code", 200, "success", true, "msg", "上传成功", "message", "上传成功", "data", url, "record", url,
                    "file_path", url, "original", p.filename(), "title", p.filename());
        });
        on("GET", "/xinwei-obs/file/download/{}/**", RAW, r -> {
            byte[] b = blobs.get(r.p(0));
            if (b == null) throw fail("404", "文件不存在");
            Map<String, Object> f = find("files", "id", r.p(0));
            return new Raw(200, s(f, "type", "application/octet-stream"), b);
        });
    }
}

// Backend stand-in: registers every domain's endpoints, and the file upload and download
// service (xinwei-obs) that they share.
package server;

import static server.Http.Wrapper.*;
import static server.Http.on;

import server.Http.Raw;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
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
        // A lesson's media: silence as long as the lesson (G.711 A-law in WAV, 8000 bytes a second).
        on("GET", "/media/{}", RAW, r -> {
            for (Map<String, Object> c : t("courses"))
                for (Map<String, Object> it : Learning.items(c))
                    if (s(it, "videoUrl", "").endsWith("/media/" + r.p(0))) {
                        int n = 8000 * i(it, "totalTime");
                        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
                        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 6).putShort((short) 1)
                                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
                        Arrays.fill(b.array(), 44, 44 + n, (byte) 0xd5);
                        return new Raw(200, "audio/wav", b.array());
                    }
            throw fail("404", "文件不存在");
        });
    }
}

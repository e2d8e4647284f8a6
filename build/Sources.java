// Build step run by exec-maven-plugin in generate-sources (`java build/Sources.java`, from the project root).
// Lays out the sources kotlinc and javac compile in target/src: src/main/java plus every stand-in folder
// under stubs/ (not stubs/server, the backend stand-in, which is its own program), less the paths listed in
// build/excluded-sources.txt (one path a line, relative to the project root; a folder ends with '/';
// '#' starts a comment). Files are hard links where the file system allows, else copies.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class Sources {
  public static void main(String[] args) throws IOException {
    Path out = Path.of("target/src");
    List<String> excluded = new ArrayList<>();
    for (String line : Files.readAllLines(Path.of("build/excluded-sources.txt"))) {
      line = line.replaceAll("#.*", "").trim();
      if (!line.isEmpty()) excluded.add(line);
    }
    List<Path> roots = new ArrayList<>(List.of(Path.of("src/main/java")));
    if (Files.isDirectory(Path.of("stubs")))
      try (var s = Files.list(Path.of("stubs"))) {
        s.filter(Files::isDirectory).filter(p -> !p.getFileName().toString().equals("server")).sorted().forEach(roots::add);
      }
    if (Files.exists(out))
      try (var s = Files.walk(out)) { for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p); }
    int n = 0, skipped = 0;
    for (Path root : roots) {
      List<Path> files;
      try (var s = Files.walk(root)) { files = s.filter(Files::isRegularFile).filter(Sources::isSource).toList(); }
      for (Path f : files) {
        String rel = f.toString().replace('\\', '/');
        if (excluded.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))) { skipped++; continue; }
        Path t = out.resolve(root.relativize(f).toString());
        Files.createDirectories(t.getParent());
        try { Files.createLink(t, f.toAbsolutePath()); } catch (IOException | UnsupportedOperationException e) { Files.copy(f, t); }
        n++;
      }
    }
    System.err.printf("[Sources] %d files in target/src, %d excluded by build/excluded-sources.txt%n", n, skipped);
  }

  static boolean isSource(Path p) {
    String s = p.getFileName().toString();
    return s.endsWith(".kt") || s.endsWith(".java");
  }
}

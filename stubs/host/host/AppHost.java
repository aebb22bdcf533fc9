// The start command's host (not the app's code): under Robolectric, starts the backend stand-in, points the app at it,
// launches LoadingActivity as the launcher would and walks the steps given in host.steps (a file) and host.do
// (steps separated by ";" or, in the file, by lines), printing each screen that comes up. Run it with stubs/start. Each system property
// host.staff.FIELD=VALUE sets a field of the seed staff member's info for the run.
package host;

import com.telvafen.servicepersonal.login.LoadingActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("host.steps", "");
        if (!file.isEmpty()) steps.addAll(Arrays.asList(String.join(";", Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)).split(";")));
        steps.addAll(Arrays.asList(System.getProperty("host.do", "").split(";")));
        Backend backend = Phone.backend();
        JsonObject info = backend.obj("staff").getAsJsonObject("info");
        for (String key : System.getProperties().stringPropertyNames()) {
            if (!key.startsWith("host.staff.")) continue;
            String field = key.substring(11), value = System.getProperty(key);
            JsonElement was = info.get(field);
            if (was != null && was.isJsonPrimitive() && was.getAsJsonPrimitive().isBoolean()) info.addProperty(field, Boolean.parseBoolean(value));
            else if (was != null && was.isJsonPrimitive() && was.getAsJsonPrimitive().isNumber()) info.addProperty(field, new java.math.BigDecimal(value));
            else info.addProperty(field, value);
        }
        Phone phone = new Phone().launch(LoadingActivity.class, null);
        for (String line : steps) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                switch (w[0]) {
                    case "tap": phone.tap(w[1]); break;
                    case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "ime": phone.ime(w[1]); break;
                    case "item": String[] i = line.trim().split("\\s+"); phone.item(i[1], Integer.parseInt(i[2]), i.length > 3 ? i[3] : null); break;
                    case "back": phone.back(); break;
                    case "wait": phone.wait(Integer.parseInt(w[1])); break;
                    case "scan": phone.scan(line.trim().substring(4).trim()); break;
                    case "relaunch": phone.relaunch(); break;
                    case "show": phone.show(); break;
                    default: System.out.println("  steps: tap ID | type ID TEXT | ime ID | item ID N [ID] | back | wait MS | scan TEXT | relaunch | show");
                }
            } catch (RuntimeException e) {
                System.out.println("  (" + e.getMessage() + ")");
            }
        }
    }
}

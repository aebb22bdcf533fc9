// Not part of the Baidu SDK: the stand-ins' table of known places (address, city, latitude, longitude), kept with the
// seed in places.json (folder: system property backend.seed, default stubs/seed). The first place is where the
// location stand-in puts the phone.
package com.baidu.mapapi.search.geocode;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Places {
    public static JsonArray all() {
        File f = new File(System.getProperty("backend.seed", "stubs/seed"), "places.json");
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("places");
        } catch (IOException e) {
            throw new IllegalStateException("no places table at " + f.getAbsolutePath(), e);
        }
    }
}

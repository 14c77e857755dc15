// Stand-in of NeoForge 21.1's ModConfigSpec for running Deep Catch, backed by a night-config TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final Builder spec;

    private ModConfigSpec(Builder spec) { this.spec = spec; }

    @Override
    public void load(Path file) {
        boolean exists = Files.exists(file), dirty = !exists;
        try (CommentedFileConfig cfg = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            if (exists) cfg.load();
            for (ConfigValue<?> v : spec.values) {
                Object raw = cfg.get(v.path), fixed = raw == null ? null : v.correct.apply(raw);
                v.value = fixed == null ? v.defaultValue : fixed;
                boolean ok = v.value.equals(raw);
                if (!ok) { cfg.set(v.path, v.value); cfg.setComment(v.path, v.comment); dirty = true; }
                if (!ok && exists) System.out.println("[config] " + String.join(".", v.path) + " = " + raw + " is missing, out of range or invalid, using " + v.value);
            }
            if (!dirty) return;
            spec.sections.forEach(cfg::setComment);
            file.toAbsolutePath().getParent().toFile().mkdirs();
            cfg.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sections = new LinkedHashMap<>();
        String comment;

        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        public Builder push(String name) { path.add(name); if (comment != null) sections.put(List.copyOf(path), comment); comment = null; return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(), name, def, null, o -> o instanceof Boolean ? o : null); }
        public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(), name, def, min + " ~ " + max, o -> o instanceof Integer || o instanceof Long ? (int) Math.max(min, Math.min(max, ((Number) o).longValue())) : null); }
        public DoubleValue defineInRange(String name, double def, double min, double max) { return add(new DoubleValue(), name, def, min + " ~ " + max, o -> o instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : null); }
        public ModConfigSpec build() { return new ModConfigSpec(this); }

        private <V extends ConfigValue<?>> V add(V v, String name, Object def, String range, UnaryOperator<Object> correct) {
            v.path = new ArrayList<>(path);
            v.path.add(name);
            v.defaultValue = def;
            v.correct = correct;
            v.comment = range == null ? comment : (comment == null ? "" : comment + "\n") + "Range: " + range;
            comment = null;
            values.add(v);
            return v;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        List<String> path;
        Object defaultValue, value;
        String comment;
        /** The value corrected into its range, or null when it has the wrong type. */
        UnaryOperator<Object> correct;

        @SuppressWarnings("unchecked")
        @Override
        public T get() { if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path); return (T) value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}
}

// Working replacement for Cloth Config's screen: its tabs and entries, and the Save button.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    public final class_437 parent;
    public final class_2561 title;
    public final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    ClothConfigScreen(class_437 parent, class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
        this.parent = parent;
        this.title = title;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    /** Every entry of every tab, each sub-category followed by its own. */
    public Stream<AbstractConfigListEntry<?>> entries() {
        return categories.stream().flatMap(category -> category.entries.stream()).flatMap(ClothConfigScreen::withChildren);
    }

    /** An entry, then, for a sub-category, each of its own. */
    public static Stream<AbstractConfigListEntry<?>> withChildren(AbstractConfigListEntry<?> entry) {
        return entry.getValue() instanceof List<?> children
                ? Stream.concat(Stream.of(entry), children.stream().flatMap(child -> withChildren((AbstractConfigListEntry<?>) child)))
                : Stream.of(entry);
    }

    public AbstractConfigListEntry<?> entry(String labelKey) {
        return entries().filter(entry -> entry.label.key().equals(labelKey)).findFirst().orElseThrow();
    }

    /** Save: refused while an entry has an error; else each value goes to its save consumer, then the saving runnable runs. */
    public boolean save() {
        if (entries().anyMatch(AbstractConfigListEntry::hasError)) return false;
        entries().forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
        return true;
    }
}

// Working replacement for Cloth Config's ConfigEntryBuilder: starts each kind of entry.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public AbstractConfigListEntry<Boolean> startBooleanToggle(class_2561 label, boolean value) { return new AbstractConfigListEntry<>(label, value); }

    /**
     * Ignores type, which Cloth Config uses to list the constants.
     */
    public <E extends Enum<E>> AbstractConfigListEntry<E> startEnumSelector(class_2561 label, Class<E> type, E value) { return new AbstractConfigListEntry<>(label, value); }

    public AbstractConfigListEntry<Float> startFloatField(class_2561 label, float value) { return new AbstractConfigListEntry<>(label, value); }

    public AbstractConfigListEntry<String> startTextField(class_2561 label, String value) { return new AbstractConfigListEntry<>(label, value); }

    /** A sub-category is an entry whose value is its entries. */
    public AbstractConfigListEntry<List<AbstractConfigListEntry<?>>> startSubCategory(class_2561 label, List<? extends AbstractConfigListEntry<?>> entries) {
        return new AbstractConfigListEntry<>(label, List.copyOf(entries));
    }
}

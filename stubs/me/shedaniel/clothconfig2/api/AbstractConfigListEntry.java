// Working replacement for Cloth Config's entries and their field builders (an entry is built by its own setters):
// one entry, with its label, value, default and tooltip.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
    public final class_2561 label;
    public T defaultValue;
    public class_2561 tooltip;
    private T value;
    private Consumer<T> saveConsumer = value -> {};
    private Float min;
    private Float max;

    AbstractConfigListEntry(class_2561 label, T value) {
        this.label = label;
        this.value = value;
    }

    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public AbstractConfigListEntry<T> setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> setMin(float min) {
        this.min = min;
        return this;
    }

    public AbstractConfigListEntry<T> setMax(float max) {
        this.max = max;
        return this;
    }

    public AbstractConfigListEntry<T> build() { return this; }

    public T getValue() { return value; }

    /** The user's edit. */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) { this.value = (T) value; }

    /** A number outside its min or max is an error. */
    boolean hasError() {
        return value instanceof Float f && (min != null && f < min || max != null && f > max);
    }

    void save() { saveConsumer.accept(value); }
}

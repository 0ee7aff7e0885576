/*
 * Fluent builder contract in which every method except build returns a ChainBuilder, so calls can
 * be chained before build yields the ChainResult; the argument-less with methods and reset take no
 * value.
 */
package app.core;

import java.util.List;

/**
 * Encadenador para ChainResult
 */
public interface ChainBuilder  {
    ChainBuilder withFilter(NameRef _filter);
    ChainBuilder withSort(SortSpec _sort);
    ChainBuilder withRange(RangeSpec _range);
    ChainBuilder withSource(SourceSpec _source);
    ChainBuilder withItems(List _items);
    ChainBuilder withOffset(int _offset);
    ChainBuilder withLimit(int _limit);
    ChainBuilder withKind(KindSpec kind);
    ChainBuilder withOptions(Callback2 _options);
    ChainBuilder reset();
    ChainResult build();

    ChainBuilder withCache();
    ChainBuilder withOrder();
    ChainBuilder withNullable();
    ChainBuilder withAlias();
    ChainBuilder withDefaults();

    ChainBuilder withDefaultsApplied();
}

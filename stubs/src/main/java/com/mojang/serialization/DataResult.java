// Stand-in for DataFixerUpper's DataResult: a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Supplier;

public interface DataResult<R> {
    Optional<R> result();

    static <R> DataResult<R> success(R value) {
        return () -> Optional.of(value);
    }

    static <R> DataResult<R> error(Supplier<String> message) {
        return Optional::empty;
    }
}

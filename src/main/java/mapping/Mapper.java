package mapping;

/** The RxJava 2 mapping function under the name the dispatchers implement it by. */
public interface Mapper<T, R> extends io.reactivex.functions.Function<T, R> {
}

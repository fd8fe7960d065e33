package flags;

/** Gives a flag's default value. */
public interface DefaultFlagsProvider {
    Object zza();
}

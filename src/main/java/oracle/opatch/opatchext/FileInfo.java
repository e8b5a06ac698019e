package oracle.opatch.opatchext;

/**
 * A file touched by a Component. Nothing in this build fills it in, so it carries no data; it gives
 * Component its (empty) list type.
 */
public class FileInfo
{
}

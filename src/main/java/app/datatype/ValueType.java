package app.datatype;

/**
 * Kinds of value; UNKNOWN stands for one of none of the listed kinds.
 */
public enum ValueType {
    STRING,
    INTEGER,
    BOOLEAN,
    LONG,
    FLOAT,
    DOUBLE,
    PARCELABLE,
    SERIALIZABLE,
    BUNDLE,
    JSON,
    UNKNOWN

}

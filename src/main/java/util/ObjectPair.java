package util;

/**
 * Mutable pair whose equality and hash depend on both elements; either element may be null.
 */
public class ObjectPair {

    /**
     * @param first  è il primo elemento della coppia
     * @param second è il secondo elemento della coppia
     */
    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Il primo elemento della coppia
     */
    public Object first;

    /**
     * Il secondo elemento della coppia
     */
    public Object second;

    private boolean objectsEqual(Object value1, Object value2) {
        // oggetti uguali se (primo e secondo sono nulli) oppure (sono uno uguale all'altro)
        return (value1 == value2 || (value1 != null && value1.equals(value2)));
    }

    /**
     * Compares the elements by position. Instances of subclasses can compare equal.
     */
    @Override
    public boolean equals(Object object) {
        // se non è una istanza di ObjectPair usciamo e non consideriamo uguali
        return !(object instanceof ObjectPair) ? false
                // altrimenti consideriamo uguali se sia first che second sono equals tra di loro
                : objectsEqual(((ObjectPair) object).first, this.first)
                && objectsEqual(((ObjectPair) object).second, this.second);
    }

    @Override
    public int hashCode() {
        // XOR of the element hashes, with null counting as 0. Swapped pairs such as (a,b) and
        // (b,a) get the same hash but are not equal.
        return (this.first == null ? 0 : this.first.hashCode()) ^
                (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Pair{").append(this.first).append(" ").append(this.second).append("}");
        return builder.toString();
    }
}

// The project's own parcel constants: the flag written ahead of a present parcelable.
package remote;

public class ParcelSupport {
    /**
     * Written ahead of a non-null parcelable; 0 marks null.
     */
    public static final int marker = 1;
}

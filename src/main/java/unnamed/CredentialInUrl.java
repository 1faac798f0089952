/*
 * Load state value naming the query parameter that carried a credential. Equality and hash go by
 * the parameter alone, where null equals only null and hashes to 0.
 */
package unnamed;

/**
 * The URL carries credentials: a credential query parameter, or user info when parameter is null.
 */
public final class CredentialInUrl implements LoadState {
    public final String parameter;

    public CredentialInUrl(String parameter) {
        this.parameter = parameter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CredentialInUrl)) {
            return false;
        }
        CredentialInUrl other = (CredentialInUrl) obj;
        // equals is never called on a null parameter, so two states with null parameters compare
        // equal.
        return (this.parameter == null ? other.parameter == null : this.parameter.equals(other.parameter));
    }

    @Override
    public final int hashCode() {
        return (this.parameter == null ? 0 : this.parameter.hashCode());
    }

    @Override
    public final String toString() {
        return "CredentialInUrl(parameter=" + this.parameter + ")";
    }
}

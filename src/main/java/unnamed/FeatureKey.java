/*
 * Value key that pairs an ApiKey with a Feature. Two keys are equal when both parts match under
 * CommonUtils.equal, and the hash mixes both parts, so it works as a key in hash maps and sets.
 */
package unnamed;

import java.util.Arrays;

public final class FeatureKey {
    public final Feature feature;
    public final ApiKey<?> key;

    public FeatureKey(ApiKey<?> apiKey, Feature feature) {
        this.key = apiKey;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof FeatureKey)) {
            return false;
        }
        FeatureKey featureKey = (FeatureKey) obj;
        return CommonUtils.equal(this.key, featureKey.key) && CommonUtils.equal(this.feature, featureKey.feature);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode treats a null element as 0, so a key with a missing part still hashes.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.add("key", this.key);
        builder.add("feature", this.feature);
        return builder.toString();
    }
}

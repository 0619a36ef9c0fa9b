// Stand-in for Fotoapparat's configuration update: with no camera there is nothing to change.
package io.fotoapparat.configuration;

public class UpdateConfiguration {
    public static class Builder {
        public Builder flash(String flash) {
            return this;
        }

        public UpdateConfiguration build() {
            return new UpdateConfiguration();
        }
    }
}

#!/usr/bin/env bash
# Starts the app in its host (Robolectric), with the server stand-in, and reads typed commands from standard input.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq >&2 && apt-get install -y -qq aapt android-framework-res >&2
fi
mvn -B -q -ntp test-compile >&2
CP="target/test-classes:target/classes:$(awk '{print $2}' target/android/classpath.txt | paste -sd:)"
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false \
  -Djdk.net.hosts.file=stubs/server/hosts \
  -Djavax.net.ssl.trustStore=stubs/server/truststore.jks -Djavax.net.ssl.trustStorePassword=changeit \
  -cp "$CP" cn.taldenor.watch.AppHostKt

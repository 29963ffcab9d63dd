#!/bin/sh
# The device console: builds the app and its tests, then starts the stub server and the app (its manifest launcher)
# under Robolectric and reads commands from standard input (see stubs/device/device/DeviceConsole.java).
# Usage: stubs/device/console.sh [-Dapp.type=1 -Dapp.id=47]   (Maven properties: the flavour; PNGs of the screen go to target/device/)
set -e
cd "$(dirname "$0")/../.."
T="${DEVICE_BUILD_DIR:-$PWD/target}"
mvn -B -q -o -Dbuild.dir="$T" "$@" test-compile dependency:build-classpath \
    -Dmdep.outputFile="$T/device-classpath.txt" -Dmdep.includeScope=test </dev/null >&2
CP="$T/test-classes:$T/classes:$(tr ':' '\n' < "$T/device-classpath.txt" | grep -v '\.aar$' | paste -sd: -)"
# --add-opens: a file of the phone's media store, read through the content resolver, comes as a ParcelFileDescriptor,
# which Robolectric makes by reaching into java.io.FileDescriptor
exec java --add-opens java.base/java.io=ALL-UNNAMED -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Xmx3g -Drobolectric.usePreinstrumentedJars=false \
    -Ddevice=true -Ddevice.png="$T/device" -cp "$CP" org.junit.runner.JUnitCore device.DeviceRunner

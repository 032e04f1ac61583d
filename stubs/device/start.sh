#!/bin/sh
# Starts the app on the device stand-in against the stand-in server (stubs/server); commands come
# from standard input. Extra arguments go to Maven (e.g. -o). Run from anywhere; 443 needs root.
cd "$(dirname "$0")/../.." || exit 1
mvn -B -q "$@" test-compile || exit 1
java stubs/server/server/StubServer.java 443 target/stub-server/server.p12 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
mvn -B -q "$@" exec:java -Dexec.classpathScope=test -Dexec.mainClass=device.Device \
  -Drobolectric.conscryptMode=OFF -Djdk.net.hosts.file=target/stub-server/hosts \
  -Djavax.net.ssl.trustStore=target/stub-server/trust.p12 -Djavax.net.ssl.trustStorePassword=changeit

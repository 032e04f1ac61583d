#!/bin/bash
# Makes what the stand-in server (StubServer.java) and its clients need, once, in DIR
# (default target/stub-server): the server key (server.p12), the client trust store (trust.p12)
# and a hosts file that points the services' host names at 127.0.0.1.
# Clients: -Djdk.net.hosts.file=DIR/hosts -Djavax.net.ssl.trustStore=DIR/trust.p12
#          -Djavax.net.ssl.trustStorePassword=changeit -Drobolectric.conscryptMode=OFF
set -e
dir=${1:-target/stub-server}
hosts="kurzelinks.de ogy.de t1p.de 0cn.de api.t.ly t.ly da.gd gg.gg urlhaus-api.abuse.ch"
mkdir -p "$dir"
echo "127.0.0.1 localhost $hosts" > "$dir/hosts"
[ -f "$dir/trust.p12" ] && exit 0
san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
rm -f "$dir/server.p12" "$dir/server.crt"
keytool -genkeypair -alias local -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub-server" \
  -ext "SAN=$san" -ext "EKU=serverAuth" \
  -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias local -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.crt"
keytool -importcert -noprompt -alias local -file "$dir/server.crt" -keystore "$dir/trust.p12" -storetype PKCS12 -storepass changeit

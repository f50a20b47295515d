#!/bin/sh
# Run once to make the stand-in server's self-signed certificate (committed): server.jks is the
# server's key store, truststore.jks and cert.pem are for clients. All passwords: changeit.
set -e
cd "$(dirname "$0")"
rm -f server.jks truststore.jks cert.pem
keytool -genkeypair -keystore server.jks -storetype JKS -storepass changeit -keypass changeit -alias stub \
  -keyalg RSA -keysize 2048 -startdate "2020/01/01 00:00:00" -validity 14600 \
  -dname "CN=focus-app.example, OU=stub server, O=focus-app stand-in" \
  -ext "SAN=dns:focus-app.example,dns:watch.example,dns:media.example,dns:downloads.example,dns:localhost,ip:127.0.0.1"
keytool -exportcert -rfc -keystore server.jks -storepass changeit -alias stub -file cert.pem
keytool -importcert -noprompt -keystore truststore.jks -storetype JKS -storepass changeit -alias stub -file cert.pem

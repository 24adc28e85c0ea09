#!/usr/bin/env bash
# Makes the API stand-in's certificate for the host names that the app calls (server.p12) and a
# trust store that holds it (trust.p12, given to the app's JVM with -Djavax.net.ssl.trustStore).
# Usage: keys.sh <dir>
set -euo pipefail
mkdir -p "$1" && cd "$1"
[ -f trust.p12 ] && exit 0
rm -f server.p12 api.pem
keytool -genkeypair -keystore server.p12 -storetype PKCS12 -storepass changeit -alias api -keyalg RSA \
  -keysize 2048 -validity 3650 -dname CN=api.example \
  -ext SAN=dns:api.example,dns:api.course.example,dns:app-server.example,dns:config-server.example,dns:config.course.example
keytool -exportcert -keystore server.p12 -storepass changeit -alias api -rfc -file api.pem
keytool -importcert -noprompt -keystore trust.p12 -storetype PKCS12 -storepass changeit -alias api -file api.pem

#!/usr/bin/env bash
# Replacement for the app's backend server: compiles stubs/backend (build/build.sh backend) and starts it
# on 127.0.0.1 at the given port (default 8080). Point the app at it with -Dchase.api.baseUrl=http://127.0.0.1:<port>/
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
OUT=${OUT:-$ROOT/target}
export OUT
bash "$ROOT/build/build.sh" backend
GSON=$(tr ':' '\n' < "$ROOT/target/classpath/compile.txt" | grep '/gson-' | head -1)
exec java -cp "$OUT/backend-classes:$GSON" backend.Backend "${1:-8080}"

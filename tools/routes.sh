#!/usr/bin/env bash
# Runs ARouter's route processor over the compiled @Route classes (Java and Kotlin alike) and compiles the route tables it writes.
set -euo pipefail
target=$1 classpath=$2
out="$target/generated-sources/arouter"
rm -rf "$out" && mkdir -p "$out"
classes=$( (grep -rlE '^@Route\(' "$target/src" --include=*.java --include=*.kt || true) | sed -E "s#^$target/src/##; s#\.(java|kt)\$##; s#/#.#g" | sort)
[ -n "$classes" ] || exit 0
# the processor names the support library's Fragment: point it at AndroidX's, as Jetifier does
compiler=$(tr ':' '\n' <<<"$classpath" | grep '/arouter-compiler-')
python3 tools/jetify.py "$compiler" "$target/arouter-compiler.jar"
javac -nowarn -proc:only -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor \
  -AAROUTER_MODULE_NAME=app -cp "$classpath" -processorpath "$target/arouter-compiler.jar:$classpath" -s "$out" $classes
find "$out" -name '*.java' > "$target/arouter-sources.txt"
javac -nowarn -proc:none -cp "$classpath" -d "$target/classes" @"$target/arouter-sources.txt"

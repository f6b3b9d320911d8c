// Stands in for the tag-manager script runtime's functions, values, environment and variable store.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class ScriptFunction {
    final String name;

    ScriptFunction(String name) {
        this.name = name;
    }

    abstract ScriptValue invoke(ScriptEnvironment environment, List<ScriptValue> arguments);
}

abstract class ScriptValue {
    abstract String stringValue();
}

final class StringValue extends ScriptValue {
    final String value;

    StringValue(String value) {
        this.value = value;
    }

    @Override
    String stringValue() {
        return value;
    }
}

/** The stand-in runtime has only plain values, and a plain value evaluates to itself. */
class ScriptEnvironment {
    ScriptValue evaluate(ScriptValue value) {
        return value;
    }
}

final class VariableStore {
    final Map<String, Map<String, String>> valuesByKey = new HashMap<>();
}

/** Reads the values stored in its owner under its key. */
final class VariableResolver {
    final VariableStore owner;
    final String key;

    VariableResolver(VariableStore owner, String key) {
        this.owner = owner;
        this.key = key;
    }
}

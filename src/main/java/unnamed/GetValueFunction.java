/*
 * Script function getValue that returns the string stored for a key, or a caller-supplied
 * fallback. The map it searches is the one the resolver's owner keeps under the resolver's own
 * key.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class GetValueFunction extends ScriptFunction {
    public final VariableResolver variableResolver;

    public GetValueFunction(VariableResolver resolver) {
        super("getValue");
        this.variableResolver = resolver;
    }

    @Override
    public final ScriptValue invoke(ScriptEnvironment environment, List<ScriptValue> list) {
        CommonUtils.checkArgumentCount("getValue", 2, list);
        ScriptValue keyValue = environment.evaluate(list.get(0));
        ScriptValue fallback = environment.evaluate(list.get(1));
        String key = keyValue.stringValue();
        String str = null;
        Map<String, String> map = this.variableResolver.owner.valuesByKey.get(this.variableResolver.key);
        if (map != null && map.containsKey(key)) {
            str = map.get(key);
        }
        // A missing map, an absent key or a stored null all give the fallback. With {color=red},
        // key "color" yields "red" and key "size" yields the evaluated second argument.
        return str != null ? new StringValue(str) : fallback;
    }
}

/*
 * Marker interface for query operators. Each nested class wraps one value in a field named after
 * an operator, so when serialized by field name, Greater(5) becomes {"$gt":5} and In becomes
 * {"$in":[...]}. RequestQuery picks the class from a Class token.
 */
package cn.aldevia.api.model.common;

import java.util.ArrayList;
import java.util.List;

/**
 * sql 查询操作符
 *
 */

public interface IQuery {
    class Equal<T> implements IQuery {
        public T $eq;

        public Equal(T tValue) {
            this.$eq = tValue;
        }
    }

    class Like<T> implements IQuery {
        public T $like;

        public Like(T tValue) {
            this.$like = tValue;
        }
    }

    class Regex<T> implements IQuery {
        public T $regex;

        public Regex(T tValue) {
            this.$regex = tValue;
        }
    }

    class GreaterAndEqual<T> implements IQuery {
        public T $gte;

        public GreaterAndEqual(T tValue) {
            this.$gte = tValue;
        }
    }

    class Greater<T> implements IQuery {
        public T $gt;

        public Greater(T tValue) {
            this.$gt = tValue;
        }
    }

    class LessAndEqual<T> implements IQuery {
        public T $lte;

        public LessAndEqual(T tValue) {
            this.$lte = tValue;
        }
    }

    class Less<T> implements IQuery {
        public T $lt;

        public Less(T tValue) {
            this.$lt = tValue;
        }
    }

    class In<T> implements IQuery {
        public List<T> $in;
        public In() {
            $in = new ArrayList<>();
        }

        /**
         * The given list is stored as is, so addValue adds to the caller's list.
         */
        public In(List<T> tValue) {
            this.$in = tValue;
        }

        /**
         * Starts a new list holding the single value.
         */
        public In(T tValue) {
            this();
            addValue(tValue);
        }

        /**
         * Returns this so values can be chained.
         */
        public In<T> addValue(T tValue) {
            this.$in.add(tValue);
            return this;
        }
    }

}
